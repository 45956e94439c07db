package DRADEFEN;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface DRADEFENRemote extends Poolable {
    /**
     * Same call shape as DRADEFEN_2.PLS(int, Object...), failing with RemoteException.
     */
    Object[] PLS(int nargout, Object... args) throws RemoteException;

    void dispose() throws RemoteException;
}
