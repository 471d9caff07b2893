// Stand-in for a Mobile Ads SDK type that subtitle/decode/MessageEncoder keeps (kind 5); the ads
// SDK is not served here.
package service;

public class EpisodeService {
}
