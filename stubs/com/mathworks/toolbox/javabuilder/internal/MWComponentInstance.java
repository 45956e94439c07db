// MATLAB Runtime API stand-in.
package com.mathworks.toolbox.javabuilder.internal;

public abstract class MWComponentInstance<T> implements com.mathworks.toolbox.javabuilder.Disposable {
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    public void dispose() {
        fMCR.dispose();
    }
}
