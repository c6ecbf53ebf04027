/*
 * Declares an empty final class with no fields or methods.
 */
package ro.obnevio.tvsimplu;

public final class ApiModelHelper {
}
