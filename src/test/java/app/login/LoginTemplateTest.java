/*
 * Tests the login view model's form checks and its OTP request against a local stub backend. The
 * form checks are synchronous, so the form state can be read right after each phoneDataChanged or
 * otpDataChanged call. The OTP request is asynchronous: the test points the app at the stub
 * through a system property, then uses awaitResult to poll the login result until it changes.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synemex.phlebo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.user.LoginUiModel;
import stubs.phlebo.PhleboBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginTemplateTest {
  /**
   * JUnit 4 builds a new test instance for each method, so each test starts with a view model that
   * has no form state and no login result.
   */
  private final LoginViewModel viewModel = new LoginViewModelFactory().create(LoginViewModel.class);

  @Test
  public void formFlagsABlankPhoneAndAThreeDigitOtp() {
    viewModel.phoneDataChanged("  ");
    assertEquals(Integer.valueOf(R.string.invalid_phone), viewModel.getLoginFormState().getValue().getUserPhoneError());
    // a good OTP does not make up for the phone
    viewModel.otpDataChanged("1234");
    assertEquals(Integer.valueOf(R.string.invalid_phone), viewModel.getLoginFormState().getValue().getUserPhoneError());
    assertFalse(viewModel.getLoginFormState().getValue().isDataValid());
    // Once the phone is valid, the four-digit OTP entered earlier is enough for the form to pass.
    viewModel.phoneDataChanged("9876543210");
    assertTrue(viewModel.getLoginFormState().getValue().isDataValid());

    viewModel.otpDataChanged("123");
    LoginFormState state = viewModel.getLoginFormState().getValue();
    assertEquals(Integer.valueOf(R.string.invalid_otp), state.getOtpError());
    assertNull(state.getUserPhoneError());
    viewModel.otpDataChanged("1234");
    assertTrue(viewModel.getLoginFormState().getValue().isDataValid());
  }

  @Test
  public void requestOtpAsksTheBackendAndReportsItsAnswer() throws Exception {
    try (PhleboBackend backend = new PhleboBackend()) {
      // Set before requestOtp so the request goes to the stub, and cleared in finally so later
      // tests don't inherit the URL.
      System.setProperty("phlebo.api.url", backend.url());
      viewModel.requestOtp("9876543210");
      // The login result starts out null, so any value that gets posted ends the wait.
      LoginUiModel sent = awaitResult(null);
      assertEquals("9876543210", sent.getUserName());
      assertNotNull(sent.getToken());
      assertNull(sent.getError());
      assertNotNull(backend.otpSentTo("9876543210"));

      // A number the backend refuses comes back as its message.
      viewModel.requestOtp("12345");
      assertEquals("Enter a valid 10-digit mobile number", awaitResult(sent).getError());
    } finally {
      System.clearProperty("phlebo.api.url");
    }
  }

  /**
   * Polls up to 500 times with a 20 ms sleep each time, about ten seconds, idling the main looper
   * so values posted to it are delivered. Values are compared by reference, so a new but equal
   * object still ends the wait. On timeout the unchanged value is returned and the caller's
   * assertions fail.
   */
  private LoginUiModel awaitResult(LoginUiModel previous) throws InterruptedException {
    for (int i = 0; i < 500 && viewModel.getLoginResult().getValue() == previous; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
    return viewModel.getLoginResult().getValue();
  }
}
