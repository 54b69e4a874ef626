/*
 * Shows a sign-in dialog built from the authentication layout. When the positive button is
 * pressed, it starts a SignIn operation with the typed user name and password. The fragment
 * injects itself from the application graph inside onCreateDialog, before the click listener can
 * use the factory. Cancel only closes the dialog.
 */
package com.ixvevo.android.cunard.auth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixvevo.android.cunard.MainApplication;
import com.ixvevo.android.cunard.R;
import com.ixvevo.android.cunard.library.operation.OperationFactory;

import javax.inject.Inject;

/**
 * The sign-in dialog: user name, password and "Sign in", which starts the SignIn operation.
 */
public class AuthenticationFragment extends DialogFragment {

	public static final String TAG = "authentication";

	@Inject OperationFactory _operationFactory;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		((MainApplication) getActivity().getApplication()).getApplicationGraph().inject(this);

		// Inflated without a parent because AlertDialog provides the container. The view is final
		// so the listener can read its fields.
		final View view = getActivity().getLayoutInflater().inflate(R.layout.authentication, null);
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.sign_in).setView(view)
				.setPositiveButton(R.string.sign_in, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both fields are read when the button is pressed, not when the dialog is
						// built.
						String userName = ((EditText) view.findViewById(R.id.user_name)).getText().toString();
						String password = ((EditText) view.findViewById(R.id.password)).getText().toString();
						_operationFactory.createSignIn(userName, password).start();
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
	}
}
