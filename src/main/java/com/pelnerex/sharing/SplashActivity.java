package com.pelnerex.sharing;

import androidx.fragment.app.FragmentManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerex.sharing.error.ErrorFragment;
import com.pelnerex.sharing.util.AppPrefs;
import com.pelnerex.sharing.util.ConnectivityChecker;
import com.pelnerex.sharing.util.ContentSync;

import hindi.status.latest.R;

/**
 * Shown until both categories and contents are synced. It starts the missing sync steps, then
 * opens HomeActivity.
 */
public class SplashActivity extends AppCompatActivity implements ContentSync.SyncListener {

    private boolean hadError = false;
    private boolean allSynced = true;
    /**
     * Counts failed sync callbacks and resets to 0 on success. Once it is above 4, home opens
     * whatever the sync state.
     */
    private int retryCount = 1;

    private void updateViews(boolean synced) {
        if (synced) {
            findViewById(R.id.iv_app_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_download).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_app_icon).setVisibility(View.GONE);
            findViewById(R.id.tv_download).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 1 syncs categories and type 2 syncs contents; being offline for either shows error 1.
     * Any other type returns without doing anything.
     */
    private void requestStep(int type) {

        switch (type) {
            case 1: {
                if (ConnectivityChecker.getInstance(this).isOnline()) {
                    ContentSync.loadCategories(SplashActivity.this);
                    return;

                }
            }
            break;
            case 2: {
                if (ConnectivityChecker.getInstance(this).isOnline()) {
                    ContentSync.loadContents(this);
                    return;
                }
            }
            break;
            default:
                return;
        }
        showErrorDialog(1);
    }

    /**
     * Static, so a second error request is ignored until onResume clears the flag.
     */
    public static boolean isErrorShown;
    ErrorFragment errorDialog;

    private void showErrorDialog(int t) {
        if (isErrorShown)
            return;

        isErrorShown = true;
        // Otherwise the existing fragment is given the new error type instead of a second one
        // being added.
        if (errorDialog == null || errorDialog.getDialog() == null) {

            FragmentManager manager = getSupportFragmentManager();
            Bundle args = new Bundle();
            args.putInt("type_of_error", t);
            errorDialog = new com.pelnerex.sharing.error.ErrorFragment();
            errorDialog.setArguments(args);
            errorDialog.show(manager, "");
        } else {
            errorDialog.showError(t);
        }


    }


    /**
     * Both sync steps can start when neither part is synced. allSynced never goes back to true,
     * so home opens here only if both parts were already synced.
     */
    private void checkSync() {
        if (!AppPrefs.isCategoriesSynced(this)) {
            allSynced = false;
            updateViews(allSynced);
            requestStep(1);
        }

        if (!AppPrefs.isContentsSynced(SplashActivity.this)) {
            allSynced = false;
            updateViews(allSynced);
            requestStep(2);
        }

        updateViews(allSynced);

        if (allSynced) {
            openHome();
        }
    }

    /**
     * Returns true and dismisses any error dialog when both parts are synced. Otherwise it reports
     * an error for the part of this callback (type 1 categories, 4 contents) when it is missing,
     * since the other part's sync may still be running.
     */
    private boolean isAllSynced(int type) {

        if (AppPrefs.isCategoriesSynced(this) && AppPrefs.isContentsSynced(this)) {
            if (errorDialog != null && errorDialog.getDialog() != null) {
                errorDialog.getDialog().dismiss();
            }
            return true;

        }
        if (type == 1 && !AppPrefs.isCategoriesSynced(this)) {
            showError(1);
        }
        if (type == 4 && !AppPrefs.isContentsSynced(this)) {
            showError(2);
        }
        return false;
    }


    private void openHome() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSyncFinished(boolean success, int type) {

        // Counting from 1, the first three failures only set hadError. The fourth raises the count
        // to 5 and retries the step, and the next callback opens home. Callbacks that arrive once
        // home is opened are ignored.
        if (isFinishing())
            return;
        if (isAllSynced(type) || retryCount > 4) {
            openHome();
            return;
        }

        retryCount++;
        if (success) {
            retryCount = 0;
        } else {
            if (retryCount <= 4)
                hadError = true;
            else
                requestStep(type);
        }
    }

    /**
     * Online with no earlier failure: shows error 2 and retries the step. Online after a failure:
     * shows error 3. Offline: shows error 1.
     */
    public void showError(int type) {
        if (ConnectivityChecker.getInstance(this).isOnline()) {
            if (!hadError) {
                showErrorDialog(2);
                requestStep(type);
                return;
            } else
                showErrorDialog(3);
        } else
            showErrorDialog(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);
        checkSync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on resume so a later error can show the dialog again.
        isErrorShown = false;
    }

}
