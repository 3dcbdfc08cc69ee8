/*
 * A Kotlin no-argument function that shows a short cannot-play toast on the search screen. The
 * search item listener passes it to requestPlayPermissions after the play action.
 */
package app.click;

import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowPlayFailedAction extends Lambda<Unit> implements Function0<Unit> {

    public final SearchItemClickListener host;

    @Override
    public Unit invoke() {
        Toast.makeText(this.host.activity, "无法播放", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public ShowPlayFailedAction(SearchItemClickListener host) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.host = host;
    }
}
