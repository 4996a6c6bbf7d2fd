/*
 * Collects the OTP that verifies a beneficiary. The Response passed through newInstance supplies
 * the mobile number, request number and remitter id. Each time the view is created, the fragment
 * registers with OtpReader under "iMONEY" and asks for RECEIVE_SMS if it has not been granted.
 * Incoming SMS text reaches otpReceived, which fills the OTP view. Submitting a valid OTP hides
 * the form and sends the code through DMROperations.verifyBeneficiary.
 */
package com.beltabex.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltabex.R;
import com.beltabex.bean.Response;
import com.beltabex.otp.OTPListener;
import com.beltabex.otp.OtpReader;
import com.beltabex.retrofit.DMROperations;
import com.mukesh.OtpView;

import java.util.ArrayList;
import java.util.List;

public class OtpFragment extends Fragment implements OTPListener {

	private static final String ARG_PARAM1 = "parcelresponse";
	/**
	 * The permission request is made on the activity, so this request code comes back in the
	 * activity's permission result.
	 */
	private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;

	private Response response;

	@BindView(R.id.otp_view)
	OtpView mOtpView;
	@BindView(R.id.submitotp)
	Button submitotp;
	@BindView(R.id.otpreport_progress)
	ProgressBar otpreport_progress;
	@BindView(R.id.layoutotp)
	LinearLayout layoutotp;

	public static OtpFragment newInstance(Response param1) {
		OtpFragment fragment = new OtpFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments, response stays null and the submit handler would throw when it
			// reads from it.
			response = getArguments().getParcelable(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_otp, container, false);
		OtpReader.bind(OtpFragment.this, "iMONEY");
		checkPermissions(Manifest.permission.RECEIVE_SMS);
		ButterKnife.bind(this, view);
		return view;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		submitotp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Only a valid OTP goes further. Otherwise the tap does nothing and the form stays
				// visible.
				if (mOtpView.hasValidOTP()) {
					layoutotp.setVisibility(View.INVISIBLE);
					otpreport_progress.setVisibility(View.VISIBLE);
					Toast.makeText(getActivity(), mOtpView.getOTP(), Toast.LENGTH_SHORT).show();
					new DMROperations(getActivity(), otpreport_progress).verifyBeneficiary(response.getmOBILENO(), response.getrEQUESTNO(), mOtpView.getOTP(), response.getrEMID());


				}
			}
		});

	}


	// If the given permission is not granted, requests it
	private void checkPermissions(String permission) {
		int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), permission);
		List<String> listPermissionsNeeded = new ArrayList<>();
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(permission);
			if (!listPermissionsNeeded.isEmpty()) {
				ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
			}
		}

	}

	@Override
	public void otpReceived(String messageText) {
		// The message is split on runs of whitespace, and every six-digit token overwrites the
		// view, so the last one wins. Example: "code 123456 ref 654321" fills "654321". "123456."
		// does not match because of the trailing dot.
		String[] st = messageText.split("\\s+");
		for (String s : st) {
			if (s.matches("\\d{6}")) {
				mOtpView.setText(s);
			}
		}
	}
}
