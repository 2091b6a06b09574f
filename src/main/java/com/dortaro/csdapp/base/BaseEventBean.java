package com.dortaro.csdapp.base;

/**
 * An event handed to a screen's onEventBus.
 */
public class BaseEventBean {
}
