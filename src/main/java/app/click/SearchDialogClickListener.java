package app.click;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.SearchActivity;

/**
 * Any dialog button, whichever index, starts the audio permission flow.
 */
public final class SearchDialogClickListener implements DialogInterface.OnClickListener {
    public final SearchActivity activity;

    public SearchDialogClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SearchActivity.requestAudioPermission(this.activity);
    }
}
