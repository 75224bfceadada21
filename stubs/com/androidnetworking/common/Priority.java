// Stand-in for Fast Android Networking (not served): request priorities.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
