/*
 * Wraps one MATLAB runtime instance made by PLS_MATLABMCRFactory and runs the PLS function on it
 * through three overloads that all use one static signature. Each constructed instance adds itself
 * to a class-wide set under the class lock, and dispose removes it again. disposeAllInstances
 * disposes every instance still in that set. main runs PLS as a standalone program on a runtime of
 * its own.
 */
package DRADEFEN;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DRADEFEN_2 extends MWComponentInstance<DRADEFEN_2> {
    /**
     * Instances not yet disposed, guarded by the DRADEFEN_2 class monitor.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();
    private static final MWFunctionSignature sPLSSignature;

    private DRADEFEN_2(MWMCR mcr) throws MWException {
        super(mcr);
        // Registration runs only after super(mcr) returns, so a constructor that throws leaves
        // nothing in the set.
        synchronized(DRADEFEN_2.class) {
            sInstances.add(this);
        }
    }

    public DRADEFEN_2() throws MWException {
        this(PLS_MATLABMCRFactory.newInstance());
    }

    /**
     * Uses the same directory both as the extraction location and as the source of the CTF
     * archive.
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        return new MWComponentOptions(new Object[]{new MWCtfExtractLocation(path), new MWCtfDirectorySource(path)});
    }

    public DRADEFEN_2(String path) throws MWException {
        this(PLS_MATLABMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    public DRADEFEN_2(MWComponentOptions options) throws MWException {
        this(PLS_MATLABMCRFactory.newInstance(options));
    }

    public void dispose() {
        try {
            super.dispose();
        } finally {
            synchronized(DRADEFEN_2.class) {
                sInstances.remove(this);
            }
        }

    }

    public static void main(String[] args) {
        try {
            // This runtime is never added to sInstances, so disposeAllInstances does not reach it.
            MWMCR mcr = PLS_MATLABMCRFactory.newInstance();
            mcr.runMain(sPLSSignature, args);
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void disposeAllInstances() {
        synchronized(DRADEFEN_2.class) {
            // Iterate over a copy, since dispose() removes each instance from the set
            Iterator<Disposable> iterator = new ArrayList<Disposable>(sInstances).iterator();

            while(iterator.hasNext()) {
                iterator.next().dispose();
            }

            // Each dispose() has already removed its own entry, because the class lock is
            // reentrant; clear() empties the set afterwards.
            sInstances.clear();
        }
    }

    public void PLS(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sPLSSignature);
    }

    /**
     * Arrays.asList wraps the arrays without copying them, so outputs written to the lhs list land
     * in the caller's array.
     */
    public void PLS(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sPLSSignature);
    }

    /**
     * For example, PLS(2, a, b) allocates a two-element array, lets invoke fill it through a list
     * view and returns that same array.
     */
    public Object[] PLS(int nargout, Object... args) throws MWException {
        Object[] results = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(results), MWMCR.getRhsCompat(args, sPLSSignature), sPLSSignature);
        return results;
    }

    static {
        // Built once when the class loads and shared by every PLS overload and by main.
        sPLSSignature = new MWFunctionSignature(1, false, "PLS", 4, false);
    }
}
