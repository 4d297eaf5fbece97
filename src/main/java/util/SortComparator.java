/* Marks a comparator meant for sorting. */
package util;

public interface SortComparator {
}
