package ndserver;

/** Work orders. */
class WorkOrderApi {

    static void register(NDServer server) {
    }
}
