// Stand-in for in.aabhasjindal.otptextview.OTPListener (OtpTextView, not served).
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
