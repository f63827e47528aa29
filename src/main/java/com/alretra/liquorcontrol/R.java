package com.alretra.liquorcontrol;

public final class R {

	private R() {
	}

	public static final class drawable {

		private drawable() {
		}

		public static int barcode_dpi1x4_11_selector = 2131165316;

		public static int barcode_dpi1x4_11_selectordisabled = 2131165317;

		public static int barcode_dpi1x4_11_selectorfocus = 2131165318;

		public static int barcode_dpi1x4_11_selectorhovered = 2131165319;

		public static int barcode_dpi1x4_11_selectornormal = 2131165320;

		public static int barcode_dpi1x4_11_selectorpressed = 2131165321;

		public static int bottle_dpi1x1_21 = 2131165322;

		public static int chatgpt_image_1_abr_2025__17_46_37_22 = 2131165331;

		public static int liquorcontrol_8 = 2131165368;

		public static int logoa4_23 = 2131165369;

		public static int margarita512_2 = 2131165381;

		public static int material_design_indigo_edt_13_np3_4_4_4_4_selector = 2131165383;

		public static int material_design_indigo_edt_13_np3_4_4_4_4_selectordisabled = 2131165384;

		public static int material_design_indigo_edt_13_np3_4_4_4_4_selectorfocus = 2131165385;

		public static int material_design_indigo_edt_13_np3_4_4_4_4_selectorhovered = 2131165386;

		public static int material_design_indigo_edt_13_np3_4_4_4_4_selectornormal = 2131165387;

		public static int material_design_indigo_edt_13_np3_4_4_4_4_selectorpressed = 2131165388;

		public static int material_design_indigo_scroll_h_14 = 2131165389;

		public static int material_design_indigo_scroll_v_15 = 2131165390;

		public static int sync_24 = 2131165451;

		public static int table_25 = 2131165452;

		public static int tool_26 = 2131165454;
	}

	public static final class raw {

		private raw() {
		}

		public static int configandroid_3 = 2131689473;

		public static int configandroid_6 = 2131689474;

		public static int img_scan_code_12 = 2131689475;

		public static int liquorcontrol = 2131689476;

		public static int liquorcontrol_exec = 2131689477;

		public static int movtempdroid_4 = 2131689488;

		public static int movtempdroid_5 = 2131689489;

		public static int options_compilation_c02b8fcec7634b28a0bd46adf24956db = 2131689490;

		public static int options_compilation_ef659e037e2d4fc5836068cc0aac7728 = 2131689491;

		public static int qry_almacenesdesalida = 2131689492;

		public static int qry_art_almacen = 2131689493;

		public static int qry_art_almacen_a = 2131689494;

		public static int qry_art_mov = 2131689495;

		public static int qry_buscar_movimientos_fechas2 = 2131689496;

		public static int qry_buscar_movimientos_fechas_articulos = 2131689497;

		public static int qry_buscar_movimientos_id = 2131689498;

		public static int qry_existe_art_alma = 2131689499;

		public static int qry_insert_articulosalmacenes = 2131689500;

		public static int qry_mesas_sin_numero = 2131689501;

		public static int qry_mov_temp = 2131689502;

		public static int qry_responsables = 2131689503;

		public static int qry_responsables_nivel = 2131689504;

		public static int white_and_black_break_pict_16 = 2131689544;

		public static int white_and_black_cbox_17 = 2131689545;

		public static int white_and_black_combo_9 = 2131689546;

		public static int white_and_black_edt_10 = 2131689547;

		public static int white_and_black_pict_ok_20 = 2131689548;

		public static int white_and_black_rollover_18 = 2131689549;

		public static int white_and_black_table_colpict_large_19 = 2131689550;

		public static int wm_app_options = 2131689554;
	}

	public static final class string {

		private string() {
		}

		public static int app_name = 2131755036;

		public static int package_name = 2131755151;

		public static int splashscreen_title = 2131755163;
	}
}
