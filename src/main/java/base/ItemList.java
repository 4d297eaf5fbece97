/* A list of graph items. */
package base;

import java.util.ArrayList;

public class ItemList extends ArrayList {
}
