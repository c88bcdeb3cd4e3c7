// Stand-in for Firebase encoders' EncodingException (not served).
package encoding;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
