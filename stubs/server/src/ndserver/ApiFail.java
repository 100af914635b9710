package ndserver;

/** A failed answer: the envelope carries success=false, this message and this code. */
public class ApiFail extends Exception {
    final Integer code;

    public ApiFail(String msg) {
        this(null, msg);
    }

    public ApiFail(Integer code, String msg) {
        super(msg);
        this.code = code;
    }
}
