package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synemex.phlebo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTemplateTest {
  private final LoginViewModel viewModel = new LoginViewModelFactory().create(LoginViewModel.class);

  @Test
  public void formFlagsABlankPhoneAndAThreeDigitOtp() {
    viewModel.phoneDataChanged("  ");
    assertEquals(Integer.valueOf(R.string.invalid_phone), viewModel.getLoginFormState().getValue().getUserPhoneError());
    viewModel.phoneDataChanged("9876543210");
    assertTrue(viewModel.getLoginFormState().getValue().isDataValid());

    viewModel.otpDataChanged("123");
    LoginFormState state = viewModel.getLoginFormState().getValue();
    assertEquals(Integer.valueOf(R.string.invalid_otp), state.getOtpError());
    assertNull(state.getUserPhoneError());
    viewModel.otpDataChanged("1234");
    assertTrue(viewModel.getLoginFormState().getValue().isDataValid());
  }
}
