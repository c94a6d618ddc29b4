package welmefen.util;

import java.util.Vector;

/**
 * An unordered set of integers.
 */
public class IntSet{
    /**
     * Holds distinct Integer values in insertion order. add and contains scan linearly, so both
     * are O(n).
     */
    private Vector v;

    public IntSet(){
        v = new Vector();
    }

    /**
     * Add an int to the set.
     * @param i the value to add.
     */
    public void addElement(int i){
        Integer ii = new Integer(i);
        // Adding a value already present is ignored, so size counts distinct values.
        for(int j=0; j<v.size(); j++){
            if(v.elementAt(j).equals(ii)){
                return;
            }
        }
        v.addElement(ii);
    }

    /**
     * Does the set contain a specific integer?
     * @param i a value to test whether it resides in
     * the set.
     * @return <CODE>true</CODE> if the int is in the set,
     * <CODE>false</CODE> otherwise.
     */
    public boolean contains(int i){
        Integer ii = new Integer(i);
        for(int j=0; j<v.size(); j++){
            if(v.elementAt(j).equals(ii)){
                return true;
            }
        }
        return false;
    }

    /**
     * What is the size of the set?
     * @return the size of the set.
     */
    public int size(){
        return v.size();
    }

    /**
     * Clear the set.
     */
    public void clear(){
        v.removeAllElements();
    }

    /**
     * Returns a string representation
     * of the values.
     * @return a string representing the set of values.
     */
    public String toString(){
        // Uses Vector's format in insertion order, e.g. "[3, 1]".
        return v.toString();
    }

}
