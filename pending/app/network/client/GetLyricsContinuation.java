/*
 * Holds the suspended state of the outer object's getLyrics call between resumptions: the two
 * saved arguments, the state label, and the latest raw result handed in on resume.
 */
package app.network.client;

import java.io.Serializable;

import pf.Result;

import tf.Continuation;

import uf.CoroutineSingletons;

import vf.ContinuationImpl;
import vf.DebugMetadata;

@DebugMetadata(c = "com.bratetra.kugou.KuGou", f = "KuGou.kt", l = {57, 58}, m = "getLyrics-BWLJW6A")
public final class GetLyricsContinuation extends ContinuationImpl {

    public Object firstArg;
    public Object secondArg;
    public int label;
    public Object rawResult;
    public final KuGou outer;

    public GetLyricsContinuation(KuGou outer, Continuation<? super GetLyricsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        // Setting the sign bit of label marks this object as a resumed continuation, so getLyrics
        // continues from its saved state instead of starting over with the arguments passed here.
        this.label |= Integer.MIN_VALUE;
        Serializable lyricsResult = outer.getLyrics(null, null, 0, this);
        // A suspension marker passes straight through; any finished value is wrapped in Result
        // before it is returned.
        return lyricsResult == CoroutineSingletons.COROUTINE_SUSPENDED ? lyricsResult : new Result(lyricsResult);
    }
}
