package com.ixlalor.belnolia.activity

class InBreathModeSmallActivity{
}
