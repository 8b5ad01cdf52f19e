package com.valnerix.lcb.juneonexzcf.servise.modle;

/**
 * Reply type of a request whose body no screen reads.
 */
public class BannerBean {
}
