/*
 * Creates MATLAB runtime instances for the DRADEFEN component. The no-argument newInstance uses
 * static default options, which extract to the cache and load the CTF archive through this class's
 * class loader. The overload that takes options fills in the default CTF source when the caller
 * gave none.
 */
package DRADEFEN;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class PLS_MATLABMCRFactory {
    private static final String sComponentId = "PLS_MATLAB_A16B0C588BBAA77B93899C4F08BDB631";
    private static final String sComponentName = "DRADEFEN";
    private static final MWComponentOptions sDefaultComponentOptions;

    private PLS_MATLABMCRFactory() {
    }

    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        // The default source is set on a new options object built from the caller's, not on the
        // caller's own object.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        return MWMCR.newInstance(options, PLS_MATLABMCRFactory.class, sComponentName, sComponentId, new int[]{8, 5, 0});
    }

    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }

    static {
        sDefaultComponentOptions = new MWComponentOptions(new Object[]{MWCtfExtractLocation.EXTRACT_TO_CACHE, new MWCtfClassLoaderSource(PLS_MATLABMCRFactory.class)});
    }
}
