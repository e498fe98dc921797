/*
 * Empty marker class annotated @PublicApi, with no members.
 */
package ads.core;

import annotation.PublicApi;

@PublicApi
public class AdSizeTag {
}
