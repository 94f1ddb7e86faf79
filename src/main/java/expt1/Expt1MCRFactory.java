/*
 * Creates the runtime instances behind every DotGraph constructor and DotGraph.main. The
 * no-argument overload passes the static defaults, which extract to the cache and load the archive
 * through this class's class loader. The options overload fills in only a missing archive source
 * from those defaults, then passes the options, component name and id to MWMCR.newInstance.
 */
package expt1;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Used to create MWMCR instances.
 */
public class Expt1MCRFactory
{
    /**
     * 	Component name
     */
    private static final String sComponentName;

    /**
     * 	Component id
     */
    private static final String sComponentId;

    /**
     * MWComponentOptions representing the default configuration of this
     * component.
     */
    private static final MWComponentOptions sDefaultComponentOptions;

    static {
        sComponentName = "expt1";
        sComponentId = "expt1_1E286BCBF0115F2EED7B6856C8734C40";
        sDefaultComponentOptions = new MWComponentOptions(
                                        MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                        new MWCtfClassLoaderSource(Expt1MCRFactory.class)
                                        );
    }

    /**
     * Static factory method.
     * @return an MWMCR instance
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // Options that carry an extract location but no archive source, such as ones built without
        // a source, get the default class-loader source here.
        if (null == componentOptions.getCtfSource()) {
            // The setter below acts on this new object built from the caller's options, not on the
            // caller's object.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
                                componentOptions,
                                Expt1MCRFactory.class,
                                sComponentName,
                                sComponentId,
                                new int[]{9,0,0});
    }

    /**
     * Static factory method.
     * @return an MWMCR instance.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults already carry a class-loader source, so no substitution happens.
        return newInstance(sDefaultComponentOptions);
    }

    /**
     * Private, so the class is used only through its static factories.
     */
    private Expt1MCRFactory()
    {
        //Never called.
    }
}
