package xyz.synomex.util;

public enum FakeRotation {
    None, Smooth, Forward, Spin
}
