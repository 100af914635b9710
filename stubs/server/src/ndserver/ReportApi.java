package ndserver;

/** Work reports. */
class ReportApi {

    static void register(NDServer server) {
    }
}
