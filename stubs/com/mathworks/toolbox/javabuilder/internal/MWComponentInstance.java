// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** An instance of a component, which calls its functions through its MWMCR. */
public class MWComponentInstance<T> implements Disposable {
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    public void dispose() {
        fMCR.dispose();
    }
}
