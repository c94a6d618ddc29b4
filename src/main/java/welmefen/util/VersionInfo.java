package welmefen.util;

import welmefen.constants.InfoConstants;

/**
 * The VersionInfo class defines the product, version and release
 * information of the running product.
 */
public class VersionInfo implements InfoConstants{

    /**
     * Version Info variables
     */
    private static String productName    = "";      /**< e.g. "WebEQ" or "MathFlow"               */
    /**
     * All three values start empty, so getProductAndVersion returns a single space until they are
     * set.
     */
    private static String productVersion = "";      /**< i.e "3.0"                                */
    private static String releaseVersion = "";      /**< i.e. "b1" (beta 1) or "r1" (release 1)   */

    /**
     * Get the product name
     * @return the name of the current product
     */
    static public String getProduct(){
        return productName;
    }

    /**
     * Set the name of the current product
     * @param product the name of the product
     */
    static public void setProduct(String product){
        productName = product;
    }

    /**
     * Get the product version
     * @return the version of the current product
     */
    static public String getVersion(){
        return productVersion;
    }

    /**
     * Set the version of the current product
     * @param versionNum the number of the product version
     */
    static public void setVersion(String versionNum){
        productVersion = versionNum;
    }

    /**
     * Get the product release version
     * @return the release of the current product
     */
    static public String getRelease(){
        return releaseVersion;
    }

    /**
     * Set the release of the current product
     * @param releaseNum the release of the product
     */
    static public void setRelease(String releaseNum){
        releaseVersion = releaseNum;
    }

    /**
     * Get the product name and version, concatenated together
     * @return the product.version.release numbers
     */
    static public String getProductAndVersion(){
        // There is no separator between version and release: "MathFlow 1.0b8", or "WebEQ 3.5" with
        // an empty release.
        return getProduct() + " " + getVersion() + getRelease();
    }


    /**
     * Set the MathFlow product, version and release
     * @param valid descriptor of the license type (not used)
     */
    static public void setMFVersionInfo(int valid){
        // The argument is ignored; the values are fixed.
        setProduct("MathFlow");
        setVersion("1.0");
        setRelease("b8");
    }

    /**
     * Set the WebEQ product, version and release
     * @param valid descriptor of the license type (not used)
     */
    static public void setWebEQVersionInfo(int valid){
        // The release is set empty, so nothing follows the version in getProductAndVersion.
        setProduct("WebEQ");
        setVersion("3.5");
        setRelease("");
    }

    /**
     * Always false; no other state is consulted.
     */
    static public boolean getEvaluationFlag(){
        return false;
    }
}
