/*
 * Lists the two kinds of component: content provider and service.
 */
package app.component;

public enum ComponentType {
	
	CONTENT_PROVIDER,
	
	SERVICE
}
