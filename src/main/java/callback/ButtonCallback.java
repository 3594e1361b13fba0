package callback;

/** A tap on a button of the host's app bar (menu or extra icon). */
public interface ButtonCallback {
    void onButtonClick();
}
