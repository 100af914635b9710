package ndserver;

/** A person's work statistics. */
class PersonWorkApi {

    static void register(NDServer server) {
    }
}
