/* Stand-in for an ad network SDK: loads no ad, shows nothing, calls no listener. */
package unnamed;

public class AdLoadRequest {
    public static class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
