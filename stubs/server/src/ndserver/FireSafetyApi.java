package ndserver;

/** Fire-safety checks. */
class FireSafetyApi {

    static void register(NDServer server) {
    }
}
