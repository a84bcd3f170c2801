/*
 * Dialog that shows a pair of error messages chosen by the integer in its type_of_error argument:
 * 1 for no connection, 2 for a download in progress, 3 for a server problem. onCreateView inflates
 * the layout, reads the argument and binds the text views, so showError works only after that has
 * run. Detaching clears SplashActivity.isErrorShown.
 */
package com.pelnerex.sharing.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.pelnerex.sharing.SplashActivity;

import hindi.status.latest.R;

public class ErrorFragment extends AppCompatDialogFragment {

    View    rootView;
    ImageView imageView;
    TextView    firstMessageView, secondMessageView;
    int     errorType = 0;
    String  firstMessage = "", secondMessage = "";

    private void bindViews() {
        firstMessageView = (TextView) rootView.findViewById(R.id.tv_first_error_message);
        secondMessageView = (TextView) rootView.findViewById(R.id.tv_second_error_message);
        imageView = (ImageView) rootView.findViewById(R.id.iv_error_top_image);
        showError(errorType);
    }


    @Override
    public void onDetach() {

        SplashActivity.isErrorShown = false;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_issue, container, false);
        getDialog().setTitle("Sample");
        // Requires arguments to be set; a missing key gives 0, which matches no case and leaves
        // both messages empty.
        errorType = getArguments().getInt("type_of_error");
        bindViews();
        return rootView;
    }

    public void showError(int typeOfError) {
        // These are separate ifs with no else, so a value outside 1 to 3 keeps whatever messages
        // were set before.
        if(typeOfError == 1){
            firstMessage = "NO INTERNET CONNECTION";
            secondMessage = "CHECK YOUR INTERNET CONNECTION \n AND TRY AGAIN";
        }

        if(typeOfError == 2){
            firstMessage = "WE ARE DOWNLOADING";
            secondMessage = "IT MAY TAKE FEW SECONDS";
        }

        if(typeOfError == 3){
            firstMessage = "SERVER ISSUE";
            secondMessage = "PLEASE MAIL US FOR DATA NOT DOWNLODING....";
        }
        firstMessageView.setText(firstMessage);
        secondMessageView.setText(secondMessage);
    }
}
