/*
 * The winning snap entry: the context nodes it aligns.
 */
package app.connector;

import java.util.Collection;

class WinningEntry {
	Collection contextNodes;
}
