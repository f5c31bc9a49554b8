package com.meldatra.tmyl.model;

public class DatingApplyModel {
}
