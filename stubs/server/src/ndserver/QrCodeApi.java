package ndserver;

/** QR-code registration of projects and equipment. */
class QrCodeApi {

    static void register(NDServer server) {
    }
}
