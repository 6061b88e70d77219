package viewmodelkeys;

/**
 * The key under which the view model component maps LoginViewModal.
 */
public final class LoginViewModalKeyModule {
    private LoginViewModalKeyModule() {
    }

    public static String provide() {
        // Kept as a string literal, so renaming or moving LoginViewModal does not update it.
        return "com.synemex.phlebo.ui.login.LoginViewModal";
    }
}
