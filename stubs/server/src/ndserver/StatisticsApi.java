package ndserver;

/** Statistics tab. */
class StatisticsApi {

    static void register(NDServer server) {
    }
}
