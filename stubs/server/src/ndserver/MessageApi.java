package ndserver;

/** Push messages of the message centre. */
class MessageApi {

    static void register(NDServer server) {
    }
}
