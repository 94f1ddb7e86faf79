package expt1;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
* The DotGraph class wraps a native function.
*/
public class DotGraph extends MWComponentInstance<DotGraph> {
    /**
     * Track all Remote References and instances of type DotGraph
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Signature of the <code>Plot</code> function
     */
    private static final MWFunctionSignature sPlotSignature =
            new MWFunctionSignature(/* max outputs = */ 0,
                       /* has varargout = */ false,
                       /* function name = */ "Plot",
                       /* max inputs = */ 2,
                       /* takes varargin = */ false);

    /**
     * Internal constructor that takes an MCR instance
     * @param mcr
     * @throws MWException
     */
    private DotGraph(MWMCR mcr) throws MWException
    {
        // The MCR is handed to the superclass before the instance is registered, so a failed
        // construction never leaves an entry in sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(DotGraph.class) {
          // Registration uses the class lock, the same lock dispose and disposeAllInstances use on
          // sInstances.
          sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the DotGraph class.
     */
    public DotGraph() throws MWException{
        // Uses the factory's default options.
        this(Expt1MCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same directory serves as both the CTF source and the extract location.
        return new MWComponentOptions(
                                              new MWCtfExtractLocation(path),
                                              new MWCtfDirectorySource(path));
    }
    /**
     * Constructs a new instance of the DotGraph class. Use this constructor
     * to load the component's CTF archive from the given directory, which is
     * also used as the extract location.
     * @param path Directory of the component's CTF archive.
     * @throws MWException On failure to initialize the component
     */
    public DotGraph(String path) throws MWException {
        // For example, "/opt/ctf" is both read from and extracted into.
        this(Expt1MCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    public DotGraph(MWComponentOptions componentOptions) throws MWException {
        // Options without a CTF source get the default class loader source from the factory.
        this(Expt1MCRFactory.newInstance(componentOptions));
    }



    @Override
    public void dispose() {
        try {
            super.dispose();
        } finally {
          // Deregistration sits in finally so the instance leaves sInstances even if super.dispose
          // throws.
          synchronized(DotGraph.class) {
            sInstances.remove(this);
          }
        }
    }

    /**
     * Invoke the main method of the component.
     * @param args program arguments.
     */
    public static void main (String[] args) {
        // Any failure, including MCR creation, is printed rather than rethrown.
        try {
            MWMCR mcr = Expt1MCRFactory.newInstance();
            mcr.runMain( sPlotSignature, args);
            // This is reached only if runMain returns normally.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Disposes all DotGraph instances
     */
    public static void disposeAllInstances()
    {
      synchronized(DotGraph.class) {
          // The set is cleared under the same lock after every registered instance has been
          // disposed.
          for (Disposable i : new HashSet<Disposable>(sInstances)) i.dispose();
          sInstances.clear();
      }
    }


    /**
     * Provides the standard interface for calling the <code>Plot</code> MATLAB
     * function.
     * @param lhs Output arguments (<code>List</code>).  Each
     *    element of this list will contain an instance of
     *    <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * @param rhs Input arguments (<code>List</code>) of
     *    the following types: <code>com.mathworks.toolbox.javabuilder.MWArray</code>,
     *    Java primitive wrapper classes (such as Double), and
     *    <code>java.lang.String</code>.
     * @throws MWException  An error has occurred during the function call.
     */
    public void Plot(List lhs, List rhs) throws MWException
    {
        fMCR.invoke( lhs, rhs, sPlotSignature);
    }

    /**
     * Provides the standard interface for calling the <code>Plot</code> MATLAB
     * function.
     * @param lhs Output arguments (Java array of type <code>Object</code>).  Each
     *    element of this array will contain an instance of
     *    <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * @param rhs Input arguments (Java array of type <code>Object</code>) of
     *    the following types: <code>com.mathworks.toolbox.javabuilder.MWArray</code>,
     *    Java primitive wrapper classes (such as Double), and
     *    <code>java.lang.String</code>.
     * @throws MWException  An error has occurred during the function call.
     */
    public void Plot(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives fixed-size list views backed by the caller's arrays.
        fMCR.invoke( Arrays.asList(lhs), Arrays.asList(rhs), sPlotSignature);
    }

    /**
     * Provides a flexible interface for calling the <code>Plot</code> MATLAB
     * function. The function has no outputs, so an empty array is returned.
     *
     * @param rhs Input arguments (Java array of type <code>Object</code>) of
     *    the following types: <code>com.mathworks.toolbox.javabuilder.MWArray</code>,
     *    Java primitive wrapper classes (such as Double), and
     *    <code>java.lang.String</code>.
     * @throws MWException  An error has occurred during the function call.
     */
    public Object[] Plot(Object... rhs) throws MWException
    {
        // Plot declares zero outputs, so the returned array is always empty.
        Object[] lhs = new Object[0];
        // Inputs go through getRhsCompat with the same signature that governs the call.
        fMCR.invoke( Arrays.asList(lhs),
                     MWMCR.getRhsCompat(rhs, sPlotSignature), sPlotSignature);
        return lhs;
    }
}
