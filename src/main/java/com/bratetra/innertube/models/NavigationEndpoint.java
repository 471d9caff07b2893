package com.bratetra.innertube.models;

/** Where tapping an item leads in the online catalogue. */
public class NavigationEndpoint {
}
