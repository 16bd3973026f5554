/*
 * Holds a fixed catalogue of eighteen named haptic patterns and hands them out by integer index.
 * Two private arrays run in parallel: the name at a given position in EFFECT_NAMES belongs to the
 * JSON document at the same position in EFFECT_PATTERNS_JSON. So index 2 yields "CLICK" from
 * getEffectName and the CLICK document from getEffectPattern. Both getters are static, share no
 * mutable state and need no setup or call order. Each checks the index against its own array and
 * returns null when the index falls outside it, so a caller can walk indexes from 0 upward until
 * it gets null.
 */
package com.lanratro.haptic.base;

/**
 * Static lookup table with no instance fields, so an instance adds nothing and both getters are
 * called on the class. To add an effect, insert its name and its JSON document at the same
 * position in both arrays; nothing but position ties a name to its pattern. Because the names are
 * kept in alphabetical order, inserting one in the middle shifts every later index by one. For
 * example, a new name sorted between CLICK and CYMBAL would take index 3, and an index saved
 * earlier as 3 would then fetch the new effect instead of CYMBAL.
 */
public class PreBakedEffects {

    private static final String TAG = "PreBakedEffect";

    /**
     * Effect names in alphabetical, upper-case, underscore-separated form, eighteen entries at
     * indexes 0 through 17. Index 0 is BOMB and index 17 is TOGGLE_SWITCH. The names are not keys
     * into any map. getEffectName returns them by position only, and the entry at position i must
     * describe the document at position i of EFFECT_PATTERNS_JSON.
     */
    private static final String[] EFFECT_NAMES = {
            "BOMB",
            "CAMERA_SHUTTER",
            "CLICK",
            "CYMBAL",
            "DOUBLE_CLICK",
            "DRUM",
            "FAILURE",
            "FIREWORKS",
            "GUNSHOT",
            "PLUCKING",
            "RAMP_UP",
            "SOFT_CLICK",
            "SUCCESS",
            "SWORD",
            "TAMBOURINE",
            "THUD",
            "TICK",
            "TOGGLE_SWITCH"
    };

    /**
     * One JSON document per name, in the same order, with a marker comment above each naming its
     * effect. Each document holds a Metadata object (Created, Description, Version) and a Pattern
     * array, and each element of that array wraps one Event. An Event has a Type of "transient" or
     * "continuous", a RelativeTime, and Parameters holding Frequency and Intensity. Continuous
     * events also carry a Duration and a four-point Curve of Time, Frequency and Intensity
     * entries. Every element is built only from string literals, which Java joins into one
     * constant, so no string building happens when the getters run.
     */
    private static final String[] EFFECT_PATTERNS_JSON = {
            // BOMB
            "{\n" +
            "  \"Metadata\": {\n" +
            "    \"Created\": \"2021-05-26\",\n" +
            "    \"Description\": \"Haptic editor design\",\n" +
            "    \"Version\": 1\n" +
            "  },\n" +
            "  \"Pattern\": [\n" +
            "    {\n" +
            "      \"Event\": {\n" +
            "        \"Duration\": 97,\n" +
            "        \"Parameters\": {\n" +
            "          \"Curve\": [\n" +
            "            {\n" +
            "              \"Frequency\": 82,\n" +
            "              \"Intensity\": 0.0,\n" +
            "              \"Time\": 0\n" +
            "            },\n" +
            "            {\n" +
            "              \"Frequency\": 25,\n" +
            "              \"Intensity\": 1.0,\n" +
            "              \"Time\": 3\n" +
            "            },\n" +
            "            {\n" +
            "              \"Frequency\": -100,\n" +
            "              \"Intensity\": 0.55,\n" +
            "              \"Time\": 74\n" +
            "            },\n" +
            "            {\n" +
            "              \"Frequency\": -100,\n" +
            "              \"Intensity\": 0.0,\n" +
            "              \"Time\": 97\n" +
            "            }\n" +
            "          ],\n" +
            "          \"Frequency\": 54,\n" +
            "          \"Intensity\": 100\n" +
            "        },\n" +
            "        \"Type\": \"continuous\",\n" +
            "        \"RelativeTime\": 0\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"Event\": {\n" +
            "        \"Parameters\": {\n" +
            "          \"Frequency\": 63,\n" +
            "          \"Intensity\": 79\n" +
            "        },\n" +
            "        \"Type\": \"transient\",\n" +
            "        \"RelativeTime\": 105\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"Event\": {\n" +
            "        \"Parameters\": {\n" +
            "          \"Frequency\": 62,\n" +
            "          \"Intensity\": 45\n" +
            "        },\n" +
            "        \"Type\": \"transient\",\n" +
            "        \"RelativeTime\": 131\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"Event\": {\n" +
            "        \"Parameters\": {\n" +
            "          \"Frequency\": 27,\n" +
            "          \"Intensity\": 18\n" +
            "        },\n" +
            "        \"Type\": \"transient\",\n" +
            "        \"RelativeTime\": 176\n" +
            "      }\n" +
            "    }\n" +
            "  ]\n" +
            "}",

            // CAMERA_SHUTTER
            "{\n" +
                    "  \"Metadata\": {\n" +
                    "    \"Created\": \"2021-04-05\",\n" +
                    "    \"Description\": \"Haptic editor design\",\n" +
                    "    \"Version\": 1\n" +
                    "  },\n" +
                    "  \"Pattern\": [\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 92,\n" +
                    "          \"Intensity\": 71\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 0\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 92,\n" +
                    "          \"Intensity\": 60\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 45\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Duration\": 117,\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Curve\": [\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 0\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 0.45,\n" +
                    "              \"Time\": 29\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 1.0,\n" +
                    "              \"Time\": 115\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 117\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"Frequency\": 25,\n" +
                    "          \"Intensity\": 21\n" +
                    "        },\n" +
                    "        \"Type\": \"continuous\",\n" +
                    "        \"RelativeTime\": 80\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 70,\n" +
                    "          \"Intensity\": 100\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 212\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 58,\n" +
                    "          \"Intensity\": 31\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 257\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}",

            // CLICK
            "{\n" +
            "    \"Metadata\":{\n" +
            "        \"Created\":\"2021-02-22\",\n" +
            "        \"Description\":\"Haptic editor design\",\n" +
            "        \"Version\":1\n" +
            "    },\n" +
            "    \"Pattern\":[\n" +
            "        {\n" +
            "            \"Event\":{\n" +
            "                \"Parameters\":{\n" +
            "                    \"Frequency\":85,\n" +
            "                    \"Intensity\":100\n" +
            "                },\n" +
            "                \"Type\":\"transient\",\n" +
            "                \"RelativeTime\":0\n" +
            "            }\n" +
            "        }\n" +
            "    ]\n" +
            "}",

            // CYMBAL
            "{\n" +
            "\t\"Metadata\": {\n" +
            "\t\t\"Created\": \"2021-02-23\",\n" +
            "\t\t\"Description\": \"Copy from my project_6\",\n" +
            "\t\t\"Version\": 1\n" +
            "\t},\n" +
            "\t\"Pattern\": [{\n" +
            "\t\t\"Event\": {\n" +
            "\t\t\t\"Duration\": 158,\n" +
            "\t\t\t\"Parameters\": {\n" +
            "\t\t\t\t\"Curve\": [{\n" +
            "\t\t\t\t\t\"Frequency\": 0,\n" +
            "\t\t\t\t\t\"Intensity\": 0.0,\n" +
            "\t\t\t\t\t\"Time\": 0\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"Frequency\": 40,\n" +
            "\t\t\t\t\t\"Intensity\": 1.0,\n" +
            "\t\t\t\t\t\"Time\": 5\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"Frequency\": -19,\n" +
            "\t\t\t\t\t\"Intensity\": 0.51,\n" +
            "\t\t\t\t\t\"Time\": 36\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"Frequency\": 100,\n" +
            "\t\t\t\t\t\"Intensity\": 0.0,\n" +
            "\t\t\t\t\t\"Time\": 158\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"Frequency\": 50,\n" +
            "\t\t\t\t\"Intensity\": 100\n" +
            "\t\t\t},\n" +
            "\t\t\t\"Type\": \"continuous\",\n" +
            "\t\t\t\"RelativeTime\": 0\n" +
            "\t\t}\n" +
            "\t}]\n" +
            "}",

            // DOUBLE_CLICK
            "{\n" +
            "  \"Metadata\": {\n" +
            "    \"Created\": \"2021-02-22\",\n" +
            "    \"Description\": \"Haptic editor design\",\n" +
            "    \"Version\": 1\n" +
            "  },\n" +
            "  \"Pattern\": [\n" +
            "    {\n" +
            "      \"Event\": {\n" +
            "        \"Parameters\": {\n" +
            "          \"Frequency\": 70,\n" +
            "          \"Intensity\": 94\n" +
            "        },\n" +
            "        \"Type\": \"transient\",\n" +
            "        \"RelativeTime\": 0\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"Event\": {\n" +
            "        \"Parameters\": {\n" +
            "          \"Frequency\": 70,\n" +
            "          \"Intensity\": 74\n" +
            "        },\n" +
            "        \"Type\": \"transient\",\n" +
            "        \"RelativeTime\": 101\n" +
            "      }\n" +
            "    }\n" +
            "  ]\n" +
            "}",

            // DRUM
            "{\n" +
                    "  \"Metadata\": {\n" +
                    "    \"Created\": \"2021-02-23\",\n" +
                    "    \"Description\": \"Haptic editor design\",\n" +
                    "    \"Version\": 1\n" +
                    "  },\n" +
                    "  \"Pattern\": [\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Duration\": 188,\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Curve\": [\n" +
                    "            {\n" +
                    "              \"Frequency\": -100,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 0\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": -35,\n" +
                    "              \"Intensity\": 1.0,\n" +
                    "              \"Time\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": -100,\n" +
                    "              \"Intensity\": 1.0,\n" +
                    "              \"Time\": 88\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": -100,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 188\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"Frequency\": 31,\n" +
                    "          \"Intensity\": 100\n" +
                    "        },\n" +
                    "        \"Type\": \"continuous\",\n" +
                    "        \"RelativeTime\": 0\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}",

            // FAILURE
            "{\n" +
                    "  \"Metadata\": {\n" +
                    "    \"Created\": \"2021-05-25\",\n" +
                    "    \"Description\": \"Haptic editor design\",\n" +
                    "    \"Version\": 1\n" +
                    "  },\n" +
                    "  \"Pattern\": [\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 41,\n" +
                    "          \"Intensity\": 73\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 0\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 70,\n" +
                    "          \"Intensity\": 83\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 57\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 53,\n" +
                    "          \"Intensity\": 57\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 115\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 68,\n" +
                    "          \"Intensity\": 44\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 182\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}",

            // FIREWORKS
            "{\n" +
                    "  \"Metadata\": {\n" +
                    "    \"Created\": \"2021-05-26\",\n" +
                    "    \"Description\": \"Haptic editor design\",\n" +
                    "    \"Version\": 1\n" +
                    "  },\n" +
                    "  \"Pattern\": [\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 62,\n" +
                    "          \"Intensity\": 100\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 0\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 78,\n" +
                    "          \"Intensity\": 97\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 169\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 78,\n" +
                    "          \"Intensity\": 88\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 206\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 62\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 231\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 81\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 267\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 55\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 302\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 82\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 371\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 66\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 411\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 47\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 500\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 46\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 585\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 34\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 649\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 95,\n" +
                    "          \"Intensity\": 8\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 787\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}",

            // GUNSHOT
            "{\n" +
                    "  \"Metadata\": {\n" +
                    "    \"Created\": \"2021-05-26\",\n" +
                    "    \"Description\": \"Haptic editor design\",\n" +
                    "    \"Version\": 1\n" +
                    "  },\n" +
                    "  \"Pattern\": [\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Duration\": 27,\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Curve\": [\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 0\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 1.0,\n" +
                    "              \"Time\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 1.0,\n" +
                    "              \"Time\": 26\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 27\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"Frequency\": 56,\n" +
                    "          \"Intensity\": 100\n" +
                    "        },\n" +
                    "        \"Type\": \"continuous\",\n" +
                    "        \"RelativeTime\": 0\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}",

            // PLUCKING
            "{\n" +
                    "    \"Metadata\": {\n" +
                    "        \"Created\": \"2020-08-10\",\n" +
                    "        \"Description\": \"Haptic editor design\",\n" +
                    "        \"Version\": 1\n" +
                    "    },\n" +
                    "    \"Pattern\": [\n" +
                    "\t\t{\n" +
                    "            \"Event\": {\n" +
                    "                \"Parameters\": {\n" +
                    "                    \"Frequency\": 35,\n" +
                    "                    \"Intensity\": 100\n" +
                    "                },\n" +
                    "                \"Type\": \"transient\",\n" +
                    "                \"RelativeTime\": 0\n" +
                    "            }\n" +
                    "        },\n" +
                    "\t   {\n" +
                    "            \"Event\": {\n" +
                    "                \"Duration\":285,\n" +
                    "                \"Parameters\": {\n" +
                    "                    \"Curve\": [\n" +
                    "                        {\n" +
                    "                            \"Frequency\": 0,\n" +
                    "                            \"Intensity\": 0,\n" +
                    "                            \"Time\": 0\n" +
                    "                        },\n" +
                    "                        {\n" +
                    "                            \"Frequency\": 0,\n" +
                    "                            \"Intensity\": 0.6,\n" +
                    "                            \"Time\": 12\n" +
                    "                        },\n" +
                    "                        {\n" +
                    "                            \"Frequency\": 0,\n" +
                    "                            \"Intensity\": 0.1,\n" +
                    "                            \"Time\": 267\n" +
                    "                        },\n" +
                    "                        {\n" +
                    "                            \"Frequency\": 0,\n" +
                    "                            \"Intensity\": 0,\n" +
                    "                            \"Time\": 285\n" +
                    "                        }\n" +
                    "                    ],\n" +
                    "                    \"Frequency\": 38,\n" +
                    "                    \"Intensity\": 66\n" +
                    "                },\n" +
                    "                \"Type\": \"continuous\",\n" +
                    "                \"RelativeTime\": 25\n" +
                    "            }\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}",

            // RAMP_UP
            "{\n" +
                    "  \"Metadata\": {\n" +
                    "    \"Created\": \"2021-05-26\",\n" +
                    "    \"Description\": \"Haptic editor design\",\n" +
                    "    \"Version\": 1\n" +
                    "  },\n" +
                    "  \"Pattern\": [\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Duration\": 233,\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Curve\": [\n" +
                    "            {\n" +
                    "              \"Frequency\": -72,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 0\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": -28,\n" +
                    "              \"Intensity\": 0.26,\n" +
                    "              \"Time\": 101\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": 0,\n" +
                    "              \"Intensity\": 1.0,\n" +
                    "              \"Time\": 232\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": 48,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 233\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"Frequency\": 68,\n" +
                    "          \"Intensity\": 38\n" +
                    "        },\n" +
                    "        \"Type\": \"continuous\",\n" +
                    "        \"RelativeTime\": 0\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}",

            // SOFT_CLICK
            "{\n" +
                    "    \"Metadata\":{\n" +
                    "        \"Created\":\"2021-02-22\",\n" +
                    "        \"Description\":\"Haptic editor design\",\n" +
                    "        \"Version\":1\n" +
                    "    },\n" +
                    "    \"Pattern\":[\n" +
                    "        {\n" +
                    "            \"Event\":{\n" +
                    "                \"Parameters\":{\n" +
                    "                    \"Frequency\":10,\n" +
                    "                    \"Intensity\":100\n" +
                    "                },\n" +
                    "                \"Type\":\"transient\",\n" +
                    "                \"RelativeTime\":0\n" +
                    "            }\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}",

            // SUCCESS
            "{\n" +
                    "  \"Metadata\": {\n" +
                    "    \"Created\": \"2021-02-22\",\n" +
                    "    \"Description\": \"Haptic editor design\",\n" +
                    "    \"Version\": 1\n" +
                    "  },\n" +
                    "  \"Pattern\": [\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 81,\n" +
                    "          \"Intensity\": 58\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 0\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 81,\n" +
                    "          \"Intensity\": 100\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 106\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}",

            // SWORD
            "{\n" +
                    "    \"Metadata\":{\n" +
                    "        \"Created\":\"2021-02-22\",\n" +
                    "        \"Description\":\"Haptic editor design\",\n" +
                    "        \"Version\":1\n" +
                    "    },\n" +
                    "    \"Pattern\":[\n" +
                    "       {\n" +
                    "      \"Event\" : {\n" +
                    "        \"Duration\" : 532,\n" +
                    "        \"Parameters\" : {\n" +
                    "          \"Curve\" : [\n" +
                    "            {\n" +
                    "              \"Time\" : 0,\n" +
                    "              \"Frequency\" : -100,\n" +
                    "              \"Intensity\" : 0\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Time\" : 52,\n" +
                    "              \"Frequency\" : 18,\n" +
                    "              \"Intensity\" : 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Time\" : 104,\n" +
                    "              \"Frequency\" : 21,\n" +
                    "              \"Intensity\" : 0.27\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Time\" : 532,\n" +
                    "              \"Frequency\" : 72,\n" +
                    "              \"Intensity\" : 0\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"Frequency\" : 56,\n" +
                    "          \"Intensity\" : 100\n" +
                    "        },\n" +
                    "        \"RelativeTime\" : 6,\n" +
                    "        \"Type\" : \"continuous\"\n" +
                    "      }\n" +
                    "     }\n" +
                    "    ]\n" +
                    "}",

            // TAMBOURINE
            "{\n" +
            "\t\"Metadata\": {\n" +
            "\t\t\"Created\": \"2021-02-23\",\n" +
            "\t\t\"Description\": \"Haptic editor design\",\n" +
            "\t\t\"Version\": 1\n" +
            "\t},\n" +
            "\t\"Pattern\": [\n" +
            "\t{\n" +
            "\t\t\t\"Event\": {\n" +
            "\t\t\t\t\"Duration\": 37,\n" +
            "\t\t\t\t\"Parameters\": {\n" +
            "\t\t\t\t\t\"Curve\": [\n" +
            "\t\t\t\t\t{\n" +
            "\t\t\t\t\t\t\t\"Frequency\": 0,\n" +
            "\t\t\t\t\t\t\t\"Intensity\": 0.0,\n" +
            "\t\t\t\t\t\t\t\"Time\": 0\n" +
            "\t\t\t\t\t\t}, {\n" +
            "\t\t\t\t\t\t\t\"Frequency\": -63,\n" +
            "\t\t\t\t\t\t\t\"Intensity\": 1.0,\n" +
            "\t\t\t\t\t\t\t\"Time\": 5\n" +
            "\t\t\t\t\t\t},\n" +
            "\t\t\t\t\t\t{\n" +
            "\t\t\t\t\t\t\t\"Frequency\": 53,\n" +
            "\t\t\t\t\t\t\t\"Intensity\": 1.0,\n" +
            "\t\t\t\t\t\t\t\"Time\": 32\n" +
            "\t\t\t\t\t\t}, {\n" +
            "\t\t\t\t\t\t\t\"Frequency\": -77,\n" +
            "\t\t\t\t\t\t\t\"Intensity\": 0.0,\n" +
            "\t\t\t\t\t\t\t\"Time\": 37\n" +
            "\t\t\t\t\t\t}\n" +
            "\t\t\t\t\t],\n" +
            "\t\t\t\t\t\"Frequency\": 59,\n" +
            "\t\t\t\t\t\"Intensity\": 100\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"Type\": \"continuous\",\n" +
            "\t\t\t\t\"RelativeTime\": 0\n" +
            "\t\t\t}\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Event\": {\n" +
            "\t\t\t\t\"Parameters\": {\n" +
            "\t\t\t\t\t\"Frequency\": 88,\n" +
            "\t\t\t\t\t\"Intensity\": 100\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"Type\": \"transient\",\n" +
            "\t\t\t\t\"RelativeTime\": 52\n" +
            "\t\t\t}\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"Event\": {\n" +
            "\t\t\t\t\"Parameters\": {\n" +
            "\t\t\t\t\t\"Frequency\": 95,\n" +
            "\t\t\t\t\t\"Intensity\": 40\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"Type\": \"transient\",\n" +
            "\t\t\t\t\"RelativeTime\": 119\n" +
            "\t\t\t}\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"Event\": {\n" +
            "\t\t\t\t\"Parameters\": {\n" +
            "\t\t\t\t\t\"Frequency\": 95,\n" +
            "\t\t\t\t\t\"Intensity\": 30\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"Type\": \"transient\",\n" +
            "\t\t\t\t\"RelativeTime\": 176\n" +
            "\t\t\t}\n" +
            "\t\t}\n" +
            "\t]\n" +
            "}",

            // THUD
            "{\n" +
                    "    \"Metadata\":{\n" +
                    "        \"Created\":\"2021-02-22\",\n" +
                    "        \"Description\":\"Haptic editor design\",\n" +
                    "        \"Version\":1\n" +
                    "    },\n" +
                    "    \"Pattern\":[\n" +
                    "        {\n" +
                    "            \"Event\":{\n" +
                    "                \"Parameters\":{\n" +
                    "                    \"Frequency\":55,\n" +
                    "                    \"Intensity\":100\n" +
                    "                },\n" +
                    "                \"Type\":\"transient\",\n" +
                    "                \"RelativeTime\":0\n" +
                    "            }\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}",

            // TICK
            "{\n" +
                    "    \"Metadata\":{\n" +
                    "        \"Created\":\"2021-02-22\",\n" +
                    "        \"Description\":\"Haptic editor design\",\n" +
                    "        \"Version\":1\n" +
                    "    },\n" +
                    "    \"Pattern\":[\n" +
                    "        {\n" +
                    "            \"Event\":{\n" +
                    "                \"Parameters\":{\n" +
                    "                    \"Frequency\":100,\n" +
                    "                    \"Intensity\":100\n" +
                    "                },\n" +
                    "                \"Type\":\"transient\",\n" +
                    "                \"RelativeTime\":0\n" +
                    "            }\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}",

            // TOGGLE_SWITCH
            "{\n" +
                    "  \"Metadata\": {\n" +
                    "    \"Created\": \"2020-08-10\",\n" +
                    "    \"Description\": \"Haptic editor design\",\n" +
                    "    \"Version\": 1\n" +
                    "  },\n" +
                    "  \"Pattern\": [\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Duration\": 45,\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Curve\": [\n" +
                    "            {\n" +
                    "              \"Frequency\": -20,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 0\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": -20,\n" +
                    "              \"Intensity\": 0.2,\n" +
                    "              \"Time\": 10\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": -20,\n" +
                    "              \"Intensity\": 0.4,\n" +
                    "              \"Time\": 35\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"Frequency\": -20,\n" +
                    "              \"Intensity\": 0.0,\n" +
                    "              \"Time\": 45\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"Frequency\": 50,\n" +
                    "          \"Intensity\": 100\n" +
                    "        },\n" +
                    "        \"Type\": \"continuous\",\n" +
                    "        \"RelativeTime\": 0\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Event\": {\n" +
                    "        \"Parameters\": {\n" +
                    "          \"Frequency\": 90,\n" +
                    "          \"Intensity\": 100\n" +
                    "        },\n" +
                    "        \"Type\": \"transient\",\n" +
                    "        \"RelativeTime\": 56\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}"
    };

    /**
     * get the effect name
     *
     * @param effectIndex effect index
     * @return effect name
     */
    public static String getEffectName(int effectIndex) {
        // Rejects negative indexes and indexes at or past the end before the array is touched, so
        // a bad index yields null instead of an ArrayIndexOutOfBoundsException. With eighteen
        // names, -1 and 18 both fail this test, while 0 and 17 pass.
        if (effectIndex < 0 || effectIndex >= EFFECT_NAMES.length) {
            // Null is the only signal of an unknown index. A caller that uses the result without
            // checking, for example to print it or as a map key, must handle null itself.
            return null;
        }

        // Returns the stored literal itself. Java strings are immutable, and only single elements
        // are handed out, never the array. So no caller can rename an effect or reorder the table
        // through this method. For example, index 5 gives "DRUM".
        return EFFECT_NAMES[effectIndex];
    }

    /**
     * get the effect pattern
     *
     * @param effectIndex effect index
     * @return json string of effect pattern
     */
    public static String getEffectPattern(int effectIndex) {
        // Bounds are checked against the pattern array's own length, not the names array. Both
        // hold eighteen entries now, so every index accepted here is also accepted by
        // getEffectName. If an entry were added to only one array, an index valid for that array
        // would still return null from the other getter, and the entries after it would pair with
        // the wrong names.
        if (effectIndex < 0 || effectIndex >= EFFECT_PATTERNS_JSON.length) {
            // Returns null rather than an empty or placeholder document. A caller that passes the
            // result straight to a JSON parser must test for null first.
            return null;
        }

        // The documents vary in layout: some are indented with tabs, others with spaces, and SWORD
        // writes " : " and lists Time before Frequency and RelativeTime before Type. JSON ignores
        // whitespace and member order, so these differences do not change the data. In every
        // stored document, each Curve starts at Time 0 and ends at a Time equal to its event's
        // Duration, with curve Intensity 0 at both ends. Events also appear in rising RelativeTime
        // order. For CAMERA_SHUTTER, the continuous event starts at 80 and runs for 117, ending at
        // 197, which is before the next transient at 212.
        return EFFECT_PATTERNS_JSON[effectIndex];
    }
}
