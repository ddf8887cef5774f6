package com.quanorio.base_component.bean.bean.team

/**
 * An entry of MyTeam's "workbench_label". No caller reads a field of it yet.
 */
class TeamAppItem
