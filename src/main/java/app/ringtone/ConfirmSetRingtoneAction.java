/*
 * Kotlin one-argument lambda that runs when the user confirms. It does not set the ringtone
 * itself. It stores a SetRingtoneTask in RingtonePicker.pendingAction, and the ringtone is set
 * only when that task's run is called.
 */
package app.ringtone;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ConfirmSetRingtoneAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    /**
     * Holds the chosen ringtone type as a Ref. SetRingtoneTask reads element when it runs, so it
     * sees the value as it is at that time.
     */
    public final Ref.IntRef typeRef;
    public final RingtoneTypeCallback request;

    public ConfirmSetRingtoneAction(RingtoneTypeCallback request, Ref.IntRef typeRef) {
        // The 1 passed to Lambda is the lambda's arity, one parameter.
        super(1);
        this.request = request;
        this.typeRef = typeRef;
    }

    public Unit invoke(MaterialDialog it) {
        if (it == null) {
            Intrinsics.throwNpe("it");
            throw null;
        }
        // Each call replaces any earlier pending task. The dialog argument is checked for null but
        // not otherwise used.
        RingtonePicker.pendingAction = new SetRingtoneTask(this);
        return Unit.INSTANCE;
    }
}
