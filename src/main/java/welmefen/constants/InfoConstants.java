package welmefen.constants;

/**
 * The constants shared by the classes that describe the running product.
 */
public interface InfoConstants{
}
