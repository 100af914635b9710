package ndserver;

/** Home tabs' summaries. */
class HomeApi {

    static void register(NDServer server) {
    }
}
