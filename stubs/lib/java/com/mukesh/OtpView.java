// Small stand-in for the OtpView library, written from this app's calls (hasValidOTP(), getOTP()):
// a digits-only input that holds a one-time password of a fixed length (android:maxLength from the
// layout, 6 when the layout gives none) and knows whether it holds a whole one.
package com.mukesh;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

public class OtpView extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_LENGTH = 6;

    private final int length;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs == null ? DEFAULT_LENGTH : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_LENGTH);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setGravity(Gravity.CENTER);
    }

    public boolean hasValidOTP() {
        return getOTP().matches("\\d{" + length + "}");
    }

    public String getOTP() {
        return getText() == null ? "" : getText().toString();
    }
}
