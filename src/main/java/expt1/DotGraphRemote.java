package expt1;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

/**
* The DotGraphRemote class remotely wraps a native function.
*/
public interface DotGraphRemote extends Poolable {

    /**
     * The remote form of the varargs Plot call, with RemoteException for transport failures.
     */
    public Object[] Plot(Object... rhs) throws java.rmi.RemoteException;


    public void dispose()  throws java.rmi.RemoteException;

}
