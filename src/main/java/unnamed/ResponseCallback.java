package unnamed;

/**
 * Answer of an AppApi call: onSuccess with the envelope's data and message when the server answers
 * "00", failed with its code and message otherwise (or a local code on a network error).
 */
public interface ResponseCallback<T> {
    void onSuccess(T data, String msg);

    /**
     * The callers in these dialogs show msg to the user as a toast.
     */
    void failed(String code, String msg);
}
